/*
 * Declares no fields or methods; an empty type.
 */
package com.prideza.app.base.basebean;

public class EmptyBean {
}
