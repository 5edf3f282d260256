/*
 * Empty tag; EchoEntity, FragmentEntity and TheOtherEntity implement it.
 */
package com.norrilin.entity;

public interface ModHostileMarker {
}
