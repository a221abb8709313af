/*
 * Adds nothing to ItemListeners, which it extends as a raw type.
 */
package com.branodor.hospital.base.base.core;

public interface AdapterListeners extends ItemListeners {

}
