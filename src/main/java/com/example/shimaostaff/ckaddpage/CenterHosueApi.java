package com.example.shimaostaff.ckaddpage;

/**
 * Declares no endpoints, so a proxy made from it offers no calls.
 */
public interface CenterHosueApi {
}
