/*
 * Gives one entity type its CRUD calls through an ORMLite Dao and turns every SQLException into a
 * printed stack trace plus a neutral result: false, 0 or null. The constructor takes the Dao from
 * the DatabaseHelper singleton. If that lookup fails, the field stays null and every method here
 * returns its neutral result without touching the database. Subclasses use the protected field
 * directly for their own queries. A null or false result can mean either a failed call or no data.
 */
package com.evrano.mami.ormlite;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.evrano.mami.db.DatabaseHelper;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Callable;

public abstract class AbstractDao<T, ID> implements IDao<T, ID> {

    /**
     * Null only when the constructor's lookup threw; each method below checks it before use.
     */
    protected Dao<T, ID> dao;

    /**
     * Only SQLException is caught here; the object is still built, with no usable Dao.
     */
    public AbstractDao(Context context, Class<T> dbClass) {
        try {
            DatabaseHelper helper = DatabaseHelper.getSingleton(context);
            dao = helper.getDao(dbClass);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean add(T t) {
        boolean isSuccess = false;
        if (dao != null) {
            try {
                // createIfNotExists gives back the row already stored under the same id, or the
                // newly created one, so an existing row also counts as success and is left
                // unchanged.
                if (null != dao.createIfNotExists(t)) {
                    isSuccess = true;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        return isSuccess;
    }

    @Override
    public boolean delete(T t) {
        boolean isSuccess = false;
        if (dao != null) {
            try {
                int result = dao.delete(t);
                // Success means exactly one row was removed; an object whose id is not stored
                // deletes zero rows and gives false.
                if (result == 1) {
                    isSuccess = true;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return isSuccess;
    }

    public boolean deleteAll(String clearTableName) {
        boolean flag = false;
        if (dao != null) {
            try {
                // executeRaw returns the number of rows affected, so clearing a table that is
                // already empty returns false even though the statement ran.
                int result = dao.executeRaw("DELETE FROM " + clearTableName);
                if (result > 0) {
                    flag = true;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }
        return flag;
    }

    @Override
    public int deleteByIds(Collection<ID> ids) {
        int ret = 0;
        if (dao != null) {
            try {
                // Returns the number of rows deleted, or 0 when the call throws.
                ret = dao.deleteIds(ids);
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }
        return ret;
    }

    @Override
    public List<T> getAll() {
        // Null rather than an empty list when the query fails.
        List<T> listT = null;
        if (dao != null) {
            try {
                listT = dao.queryForAll();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return listT;
    }

    public List<T> getAllOrderBy(String columnName, boolean ascending) {
        List<T> listT = null;
        if (dao != null) {
            try {
                QueryBuilder<T, ID> qb = dao.queryBuilder();
                // Sorts on one column only; the name must be the table's column name.
                qb.orderBy(columnName, ascending);
                listT = qb.query();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return listT;
    }


    /**
     * Queries rows whose columns equal every value in fieldMap, ordered by orderByListMap.
     *
     * @param fieldMap       Map related with table's column
     * @param orderByListMap Key:column name, Value:true-Ascending; false-Descending
     * @return the matching rows, or null if the dao is missing or the query fails
     */
    @Override
    public List<T> getListByFieldAndOrderBy(Map<String, Object> fieldMap,
                                            Map<String, Boolean> orderByListMap) {
        List<T> list = null;
        if (dao == null) {
            return list;
        }
        try {
            QueryBuilder<T, ID> qb = dao.queryBuilder();
            if (orderByListMap != null) {
                for (Entry<String, Boolean> entry : orderByListMap.entrySet()) {
                    // Sort keys are added in the map's iteration order, which sets their priority,
                    // so only an ordered map such as LinkedHashMap gives a predictable order.
                    qb.orderBy(entry.getKey(), entry.getValue());
                }
            }
            if (fieldMap != null) {
                Where<T, ID> w = qb.where();
                for (Entry<String, Object> entry : fieldMap.entrySet()) {
                    w.eq(entry.getKey(), entry.getValue());
                }
                // every value must match: the clauses are joined with and
                if (fieldMap.size() > 1) {
                    // and(n) merges the last n eq clauses into one; for example, {a=1, b=2} gives
                    // a = 1 AND b = 2, while a single entry keeps its lone eq clause.
                    w.and(fieldMap.size());
                }
            }
            list = qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public T getSingle(String key, String value) {
        T t = null;
        if (dao != null) {
            try {
                QueryBuilder<T, ID> query = dao.queryBuilder();
                query.where().eq(key, value);
                PreparedQuery<T> pq = query.prepare();
                // queryForFirst returns only the first matching row, or null when none match.
                t = dao.queryForFirst(pq);
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }
        return t;
    }

    @Override
    public T getSingleById(ID id) {
        T result = null;
        if (dao != null) {
            try {
                // Null when no row has this id.
                result = dao.queryForId(id);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public void saveOrUpdate(final List<T> list) {
        if (dao != null) {
            try {
                // The whole loop runs as one batch task, so an exception from any save stops the
                // rest. An item whose id is stored already updates its row. Every exception,
                // including one from a null list, is caught below.
                dao.callBatchTasks(new Callable<Void>() {
                    @Override
                    public Void call() throws SQLException {
                        for (T t : list) {
                            dao.createOrUpdate(t);
                        }
                        return null;
                    }
                });
            } catch (android.database.SQLException e) {
                // android.database.SQLException is an unchecked exception, unrelated to
                // java.sql.SQLException; both branches only log it.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean saveOrUpdate(T t) {
        boolean isSuccess = false;
        if (dao != null) {
            try {
                if (null != dao.createOrUpdate(t)) {
                    isSuccess = true;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return isSuccess;
    }

    @Override
    public boolean update(T t) {
        boolean isSucess = false;
        if (dao != null) {
            try {
                int result = dao.update(t);
                // Only an update that changes exactly one row counts as success.
                if (result == 1) {
                    isSucess = true;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return isSucess;
    }

    @Override
    public int updateBySQL(String prepareQuery, String... query) {
        int ret = 0;
        if (dao != null) {
            try {
                // The ? placeholders in prepareQuery are bound to the query arguments in order;
                // the result is the count of rows changed.
                ret = dao.updateRaw(prepareQuery, query);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

}
