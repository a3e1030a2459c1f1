/*
 * Declares an empty package-private class with no members.
 */
package com.example.shimaostaff.tools;

class AspectUtils {
}
