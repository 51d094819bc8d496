package com.zenrotor.dl.dl.utils;

/**
 * Anchor class: DLConfigs takes the host class loader from it.
 */
public class DLConstants {
}
