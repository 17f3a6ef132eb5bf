package com.evrivo.glamera.data.remote;

/**
 * Consultations routes; no call uses one yet.
 */
public interface ConsultationsServices {
}
