/*
 * Room insertion adapter that writes UserBillingDetail rows to the user_billing_ads_dto table,
 * replacing any row that conflicts.
 */
package com.google.sdk_bmik;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltato.android.sdk.model.dto.UserBillingDetail;

public final class UserBillingInsertAdapter extends EntityInsertionAdapter {

    public UserBillingInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object entity) {
        UserBillingDetail value = (UserBillingDetail)entity;
        if (value.getOrderId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getOrderId());
        }

        if (value.getEndDate() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getEndDate());
        }
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `user_billing_ads_dto` (`orderId`,`endDate`) VALUES (?,?)";
    }
}
