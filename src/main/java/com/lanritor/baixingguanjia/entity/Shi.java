package com.lanritor.baixingguanjia.entity;

/**
 * A city of a chosen area.
 */
public class Shi extends Place {
}
