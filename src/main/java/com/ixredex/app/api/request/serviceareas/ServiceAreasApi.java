/*
 * Declares the service-area request kinds; MARKETING_SERVICE_AREAS is the only one.
 */
package com.ixredex.app.api.request.serviceareas;

public interface ServiceAreasApi {

    enum ServiceAreaType {
        MARKETING_SERVICE_AREAS
    }

}
