package com.example.database;

/**
 * A titled row for Category_ShatiyaType_Adapter, which reads only the title a PojoBook holds.
 */
public class PojoType extends PojoBook {
}
