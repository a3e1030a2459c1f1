package com.example.shimaostaff.opendoor.been;

public class Building {
}
