package com.lanritor.baixingguanjia.entity;

/**
 * A community of a chosen area.
 */
public class Xiaoqu extends Place {
}
