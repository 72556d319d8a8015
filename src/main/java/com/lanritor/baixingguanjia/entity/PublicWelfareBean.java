package com.lanritor.baixingguanjia.entity;

/**
 * A public welfare list reply; its screen declares a field of this type and never fills it.
 */
public class PublicWelfareBean {
}
