/*
 * Declares a Room database at schema version 1 with schema export turned off; its only entity is
 * LocationAddressModel, and its single abstract accessor hands out the LocationDao.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel;

import location.history.LocationDao;

@Database(entities = {LocationAddressModel.class}, version = 1,exportSchema = false)
public abstract class MapCameraDatabase extends RoomDatabase {
    public abstract LocationDao searchLocationDao();
}
