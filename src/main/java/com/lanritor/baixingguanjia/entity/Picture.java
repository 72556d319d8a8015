package com.lanritor.baixingguanjia.entity;

/** A listing's picture; the detail screens only name the type. */
public class Picture {
}
