package com.evrivo.glamera.data.model.api;

/**
 * Tag of the search screen; the app only holds these in lists.
 */
public class ServiceTag {
}
