/*
 * Declares insert, update and delete for NotifyKeyword rows plus two reads filtered by type, one
 * observable through LiveData and one returning the list directly.
 */
package sylerio.isi.com.sylerio.room.dao;

import androidx.lifecycle.LiveData;

import sylerio.isi.com.sylerio.room.entity.NotifyKeyword;

import java.util.List;

/**
 * Notify Keyword Dao
 */
public interface MySubDao {

    public long insert(NotifyKeyword key);

    public void delete(NotifyKeyword key);

    public void update(NotifyKeyword key);

    public LiveData<List<NotifyKeyword>> selectNotifyKeyword(int type);

    public List<NotifyKeyword> selectNotifyKeywords(int type);

}
