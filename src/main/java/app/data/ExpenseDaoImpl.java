package app.data;

import java.util.Calendar;
import java.util.concurrent.Callable;

import p1.Converters;

public final class ExpenseDaoImpl implements ExpenseDao {
    public final k2.p_2 database;

    public final Converters converters = new Converters();

    public final k2.e_2 insertAdapter;

    public final ExpenseDeletionAdapter deleteAdapter;

    public final k2.e_2 updateAdapter;

    public final ExpenseCategoryUpdateStatement categoryUpdateStatement;

    public ExpenseDaoImpl(k2.p_2 database) {
        this.database = database;
        // Placeholder positions 1 to 7 follow the column list in the INSERT text. Changing one
        // side requires changing the other.
        this.insertAdapter = new k2.e_2(database, 1) {
            @Override
            public final void d(o2.g_2 statement, Object o) {
                Expense entity = (Expense) o;
                statement.l(entity.projectId, 1);
                Calendar date = entity.date;
                Long timestamp = Converters.fromCalendar(date);
                if (timestamp != null) {
                    statement.l(timestamp, 2);
                } else {
                    statement.w(2);
                }
                statement.l(entity.units, 3);
                statement.l(entity.cost, 4);
                String description = entity.description;
                if (description != null) {
                    statement.i(5, description);
                } else {
                    statement.w(5);
                }
                String category = entity.category;
                if (category != null) {
                    statement.i(6, category);
                } else {
                    statement.w(6);
                }
                // An id of 0 is turned into NULL by nullif in the SQL. Any other id is stored as
                // given.
                statement.l(entity.id, 7);
            }

            @Override
            public final String b() {
                // With OR IGNORE, a row that breaks a constraint is skipped without an error, so
                // an insert can finish having written nothing.
                return "INSERT OR IGNORE INTO `Expenses` (`projectid`,`date`,`units`,`cost`,`description`,`category`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        this.deleteAdapter = new ExpenseDeletionAdapter(database);
        this.updateAdapter = new k2.e_2(database, 0) {
            @Override
            public final void d(o2.g_2 statement, Object o) {
                Expense entity = (Expense) o;
                statement.l(entity.projectId, 1);
                Calendar date = entity.date;
                Long timestamp = Converters.fromCalendar(date);
                if (timestamp != null) {
                    statement.l(timestamp, 2);
                } else {
                    statement.w(2);
                }
                statement.l(entity.units, 3);
                statement.l(entity.cost, 4);
                String description = entity.description;
                if (description != null) {
                    statement.i(5, description);
                } else {
                    statement.w(5);
                }
                String category = entity.category;
                if (category != null) {
                    statement.i(6, category);
                } else {
                    statement.w(6);
                }
                // The id is bound twice. Position 7 rewrites the id column and position 8 picks
                // the row, so an update never changes an expense's id.
                statement.l(entity.id, 7);
                statement.l(entity.id, 8);
            }

            @Override
            public final String b() {
                // OR ABORT stops this statement on a constraint violation. If no row has the given
                // id, nothing is touched and no error results.
                return "UPDATE OR ABORT `Expenses` SET `projectid` = ?,`date` = ?,`units` = ?,`cost` = ?,`description` = ?,`category` = ?,`id` = ? WHERE `id` = ?";
            }
        };
        this.categoryUpdateStatement = new ExpenseCategoryUpdateStatement(database);
    }

    @Override // app.data.ExpenseDao
    public final k2.t_2 getExpensesByProject(int id) {
        k2.r_2 statement = k2.r_2.e(1, "SELECT * from  expenses WHERE projectid=? ORDER BY date DESC");
        statement.l(id, 1);
        return database.e.b(new String[]{"expenses"}, new ExpenseByProjectQuery(this, statement));
    }

    @Override // app.data.ExpenseDao
    public final k2.t_2 getAllExpenses() {
        final k2.r_2 statement = k2.r_2.e(0, "SELECT `expenses`.`projectid` AS `projectid`, `expenses`.`date` AS `date`, `expenses`.`units` AS `units`, `expenses`.`cost` AS `cost`, `expenses`.`description` AS `description`, `expenses`.`category` AS `category`, `expenses`.`id` AS `id` from  expenses ORDER BY date DESC");
        return database.e.b(new String[]{"expenses"}, new ExpenseListQuery(this, statement));
    }

    @Override // app.data.ExpenseDao
    public final k2.t_2 getTotalCostByProject(int id) {
        // Example: in one category, cost 5 with 3 units plus cost 2 with 4 units gives a total of
        // 23. All NULL categories fall into a single group.
        final k2.r_2 statement = k2.r_2.e(1, "SELECT Sum(cost*units) as total, category from expenses where projectid=? GROUP BY category");
        statement.l(id, 1);
        return this.database.e.b(new String[]{"expenses"}, new CategoryTotalQuery(this, statement));
    }

    @Override // app.data.ExpenseDao
    public final k2.t_2 getTotalByProjectAndCategory(int projectId, String category) {
        // Placeholder 1 is the category and 2 is the project. category=? is never true for NULL,
        // so rows with a NULL category are never returned.
        final k2.r_2 statement = k2.r_2.e(2, "SELECT * from expenses where category=? AND projectid=? ORDER BY date DESC");
        statement.i(1, category);
        statement.l(projectId, 2);
        return this.database.e.b(new String[]{"expenses"}, new ExpenseByCategoryQuery(this, statement));
    }

    @Override // app.data.ExpenseDao
    public final k2.t_2 getExpenseCountByProject(int id) {
        // Returns the summed cost*units per distinct stored date, not a count. Two expenses share
        // a row only when their stored date values are equal.
        final k2.r_2 statement = k2.r_2.e(1, "SELECT sum(cost*units) as total,date from  expenses WHERE projectid=? GROUP BY date ORDER BY date DESC");
        statement.l(id, 1);
        return this.database.e.b(new String[]{"expenses"}, new ExpenseDateQuery(this, statement));
    }

    @Override // app.data.ExpenseDao
    public final Object delete(Expense expense, y9.d_2<? super v9.e_2> continuation) {
        return androidx.activity.p_2.e(this.database, new Callable() {
            @Override
            public final Object call() {
                // l() runs in finally, so it runs even when the adapter throws. In that case o()
                // is skipped.
                ExpenseDaoImpl.this.database.c();
                try {
                    ExpenseDaoImpl.this.deleteAdapter.e(expense);
                    ExpenseDaoImpl.this.database.o();
                    return v9.e_2.a;
                } finally {
                    ExpenseDaoImpl.this.database.l();
                }
            }
        }, continuation);
    }

    @Override // app.data.ExpenseDao
    public final Object update(Expense expense, y9.d_2<? super v9.e_2> continuation) {
        return androidx.activity.p_2.e(this.database, new Callable() {
            @Override
            public final Object call() {
                ExpenseDaoImpl.this.database.c();
                try {
                    ExpenseDaoImpl.this.updateAdapter.e(expense);
                    ExpenseDaoImpl.this.database.o();
                    return v9.e_2.a;
                } finally {
                    ExpenseDaoImpl.this.database.l();
                }
            }
        }, continuation);
    }

    @Override // app.data.ExpenseDao
    public final Object updateCategory(String newCategory, String oldCategory, y9.d_2<? super v9.e_2> continuation) {
        return androidx.activity.p_2.e(this.database, new Callable() {
            @Override
            public final Object call() {
                // Binds the new category first, then the one it replaces.
                o2.g_2 statement = ExpenseDaoImpl.this.categoryUpdateStatement.a();
                String newValue = newCategory;
                if (newValue == null) {
                    statement.w(1);
                } else {
                    statement.i(1, newValue);
                }
                // A null oldCategory matches no rows, since category = NULL is never true in SQL.
                String oldValue = oldCategory;
                if (oldValue == null) {
                    statement.w(2);
                } else {
                    statement.i(2, oldValue);
                }
                // Both values are bound before c(), so only the execution sits inside the try.
                ExpenseDaoImpl.this.database.c();
                try {
                    statement.j();
                    ExpenseDaoImpl.this.database.o();
                    return v9.e_2.a;
                } finally {
                    ExpenseDaoImpl.this.database.l();
                    // The statement is handed back after l(), on success and failure alike.
                    ExpenseDaoImpl.this.categoryUpdateStatement.c(statement);
                }
            }
        }, continuation);
    }

    @Override // app.data.ExpenseDao
    public final Object insert(Expense expense, y9.d_2<? super v9.e_2> continuation) {
        return androidx.activity.p_2.e(this.database, new Callable() {
            @Override
            public final Object call() {
                ExpenseDaoImpl.this.database.c();
                try {
                    ExpenseDaoImpl.this.insertAdapter.f(expense);
                    ExpenseDaoImpl.this.database.o();
                    return v9.e_2.a;
                } finally {
                    ExpenseDaoImpl.this.database.l();
                }
            }
        }, continuation);
    }
}
