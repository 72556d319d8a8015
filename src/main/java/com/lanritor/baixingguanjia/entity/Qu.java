package com.lanritor.baixingguanjia.entity;

/**
 * A district. PriceActivity holds it as a field type only.
 */
public class Qu {
}
