package com.lanritor.baixingguanjia.entity;

/**
 * A district of a chosen area.
 */
public class Qu extends Place {
}
