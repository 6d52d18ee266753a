/*
 * Four log detail settings declared in the order NONE, BASIC, HEADERS, BODY, which ordinal
 * comparisons follow.
 */
package com.prideza.app.http.logging;

public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
