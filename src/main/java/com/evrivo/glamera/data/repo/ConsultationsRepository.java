/*
 * Keeps the ConsultationsServices and AppPreferences passed to its constructor in private fields
 * and declares no methods of its own, so neither is used by any code in this class.
 */
package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.remote.ConsultationsServices;

public class ConsultationsRepository extends BaseRepository {

    private ConsultationsServices consultationsServices;
    private AppPreferences appPreferences;

    public ConsultationsRepository(ConsultationsServices consultationsServices, AppPreferences appPreferences) {
        this.consultationsServices = consultationsServices;
        this.appPreferences = appPreferences;
    }
}
