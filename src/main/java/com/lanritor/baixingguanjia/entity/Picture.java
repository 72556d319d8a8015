package com.lanritor.baixingguanjia.entity;

/**
 * A picture path of a listing.
 */
public class Picture {
}
