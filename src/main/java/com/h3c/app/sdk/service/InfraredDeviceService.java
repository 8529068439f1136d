/*
 * Declares an empty service interface with no methods or constants.
 */
package com.h3c.app.sdk.service;

public interface InfraredDeviceService {
}
