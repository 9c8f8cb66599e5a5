/*
 * Maps ContentBean to the CONTENT_BEAN table through greenDAO's AbstractDao hooks. Properties
 * fixes the column order: _id at ordinal 0, which is also the key, and CONTENT at ordinal 1. The
 * bind methods fill statement parameters in that order, and the read methods take cursor columns
 * at offset and offset + 1 in the same order. After an insert, updateKeyAfterInsert writes the row
 * id back so that later updates and deletes find the row.
 */
package com.ralmetec.evc115.Bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTENT_BEAN".
 */
public class ContentBeanDao extends AbstractDao<ContentBean, Long> {

    public static final String TABLENAME = "CONTENT_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
    }

    public ContentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, ContentBean entity) {
        // The statement may be reused, so old bindings are cleared first; a null field then leaves
        // its parameter NULL instead of the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        String content = entity.getContent();
        if (content != null) stmt.bindString(2, content);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ContentBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        String content = entity.getContent();
        if (content != null) stmt.bindString(2, content);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ContentBean readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from two adjacent columns, mapping SQL NULL to a Java null for
        // each.
        return new ContentBean(cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, ContentBean entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(ContentBean entity, long rowId) {
        // Without this, a saved entity would keep a null id and hasKey would report it as new.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ContentBean entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(ContentBean entity) {
        // Expects a non-null entity, unlike getKey, which maps a null entity to a null key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
