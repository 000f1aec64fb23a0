/*
 * Four priority levels, declared from most to least urgent.
 */
package com.bumptech.glide;

public enum g {
  IMMEDIATE,
  HIGH,
  NORMAL,
  LOW,
}
