package com.lanritor.baixingguanjia.entity;

/**
 * A chosen area (province down to community). The supermarket screens hold it as a field type only.
 */
public class Sheng {
}
