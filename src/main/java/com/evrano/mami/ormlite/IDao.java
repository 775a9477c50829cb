/*
 * Declares the storage operations that AbstractDao implements for entity type T keyed by ID, so
 * callers depend only on this contract.
 */
package com.evrano.mami.ormlite;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface IDao<T, ID> {

    boolean add(T t);

    boolean delete(T t);

    int deleteByIds(Collection<ID> ids);

    List<T> getAll();

    T getSingle(String key, String value);

    T getSingleById(ID id);

    void saveOrUpdate(List<T> list);

    boolean update(T t);

    int updateBySQL(String prepareQuery, String... query);

    boolean saveOrUpdate(T t);

    List<T> getListByFieldAndOrderBy(
            Map<String, Object> fieldMap, Map<String, Boolean> orderByList);

}
