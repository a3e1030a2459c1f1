/*
 * Empty interface with no methods, so it declares no database operations.
 */
package com.example.shimaostaff.ckaddpage.database;

public interface ReadingMeterDao {
}
