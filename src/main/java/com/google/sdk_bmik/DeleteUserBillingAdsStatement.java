/*
 * A reusable Room statement that clears all rows of user_billing_ads_dto in one execution, keeping
 * the table and its schema.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteUserBillingAdsStatement extends SharedSQLiteStatement {
    public DeleteUserBillingAdsStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM user_billing_ads_dto";
    }
}
