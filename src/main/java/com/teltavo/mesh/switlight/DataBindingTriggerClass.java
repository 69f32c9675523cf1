/*
 * Empty public class with no fields or methods of its own.
 */
package com.teltavo.mesh.switlight;

public class DataBindingTriggerClass {
}
