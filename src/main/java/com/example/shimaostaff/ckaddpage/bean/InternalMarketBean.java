/*
 * Declares an empty type with no fields or behaviour of its own.
 */
package com.example.shimaostaff.ckaddpage.bean;

public class InternalMarketBean {
}
