/*
 * Marker interface with no methods; implementers share only the type.
 */
package com.cysarix.utils.base;

public interface BaseModel {
}
