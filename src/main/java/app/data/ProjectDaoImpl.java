package app.data;

import java.util.Calendar;
import java.util.concurrent.Callable;

import p1.Converters;

public final class ProjectDaoImpl implements ProjectDao {

    public final k2.p_2 database;

    public final Converters converters = new Converters();

    public final k2.e_2 insertAdapter;

    public final ProjectDeletionAdapter deleteAdapter;

    public final k2.e_2 updateAdapter;

    public ProjectDaoImpl(k2.p_2 database) {
        this.database = database;
        // Placeholder positions 1 to 7 follow the column list in the INSERT text. Changing one
        // side requires changing the other.
        this.insertAdapter = new k2.e_2(database, 1) {
            @Override
            public final void d(o2.g_2 statement, Object o) {
                Project entity = (Project) o;
                String name = entity.name;
                if (name != null) {
                    statement.i(1, name);
                } else {
                    statement.w(1);
                }
                String description = entity.description;
                if (description != null) {
                    statement.i(2, description);
                } else {
                    statement.w(2);
                }
                String cost = entity.cost;
                if (cost != null) {
                    statement.i(3, cost);
                } else {
                    statement.w(3);
                }
                // startDate is stored as a Long timestamp. A null Calendar or timestamp gives a
                // NULL column.
                Calendar startDate = entity.startDate;
                Long timestamp = Converters.fromCalendar(startDate);
                if (timestamp != null) {
                    statement.l(timestamp, 4);
                } else {
                    statement.w(4);
                }
                String total = entity.total;
                if (total != null) {
                    statement.i(5, total);
                } else {
                    statement.w(5);
                }
                String complete = entity.complete;
                if (complete != null) {
                    statement.i(6, complete);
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
                // insertProject can finish having written nothing.
                return "INSERT OR IGNORE INTO `project` (`name`,`description`,`cost`,`startdate`,`total`,`complete`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        this.deleteAdapter = new ProjectDeletionAdapter(database);
        this.updateAdapter = new k2.e_2(database, 0) {
            @Override
            public final void d(o2.g_2 statement, Object o) {
                Project entity = (Project) o;
                String name = entity.name;
                if (name != null) {
                    statement.i(1, name);
                } else {
                    statement.w(1);
                }
                String description = entity.description;
                if (description != null) {
                    statement.i(2, description);
                } else {
                    statement.w(2);
                }
                String cost = entity.cost;
                if (cost != null) {
                    statement.i(3, cost);
                } else {
                    statement.w(3);
                }
                Calendar startDate = entity.startDate;
                Long timestamp = Converters.fromCalendar(startDate);
                if (timestamp != null) {
                    statement.l(timestamp, 4);
                } else {
                    statement.w(4);
                }
                String total = entity.total;
                if (total != null) {
                    statement.i(5, total);
                } else {
                    statement.w(5);
                }
                String complete = entity.complete;
                if (complete != null) {
                    statement.i(6, complete);
                } else {
                    statement.w(6);
                }
                // The id is bound twice. Position 7 rewrites the id column and position 8 picks
                // the row, so an update never changes a project's id.
                statement.l(entity.id, 7);
                statement.l(entity.id, 8);
            }

            @Override
            public final String b() {
                // OR ABORT stops this statement on a constraint violation. If no row has the given
                // id, nothing is touched.
                return "UPDATE OR ABORT `project` SET `name` = ?,`description` = ?,`cost` = ?,`startdate` = ?,`total` = ?,`complete` = ?,`id` = ? WHERE `id` = ?";
            }
        };
    }

    @Override // app.data.ProjectDao
    public final k2.t_2 observeProjects() {
        // The column order here is what ProjectListQuery reads by position. Keep the two in step.
        final k2.r_2 statement = k2.r_2.e(0, "SELECT `project`.`name` AS `name`, `project`.`description` AS `description`, `project`.`cost` AS `cost`, `project`.`startdate` AS `startdate`, `project`.`total` AS `total`, `project`.`complete` AS `complete`, `project`.`id` AS `id` from  project ORDER BY startdate DESC");
        return database.e.b(new String[]{"project"}, new ProjectListQuery(this, statement));
    }

    @Override // app.data.ProjectDao
    public final k2.t_2 observeProjectExpenseSummaries() {
        // The inner join drops projects with no expenses and expenses with no matching project.
        // ORDER BY projectid keeps each project's rows together.
        final k2.r_2 statement = k2.r_2.e(0, "SELECT project.id ,project.name , expenses.date ,units ,expenses.cost,expenses.description,category from expenses INNER JOIN project ON project.id = expenses.projectid ORDER BY projectid");
        // Both table names are listed because the query reads from both.
        return database.e.b(new String[]{"expenses", "project"}, new ProjectExpenseSummaryQuery(this, statement));
    }

    @Override // app.data.ProjectDao
    public final Object deleteProject(Project project, y9.d_2<? super v9.e_2> continuation) {
        return androidx.activity.p_2.e(this.database, new Callable() {
            @Override
            public final Object call() {
                // l() runs in finally, so it runs even when the adapter throws. In that case o()
                // is skipped.
                ProjectDaoImpl.this.database.c();
                try {
                    ProjectDaoImpl.this.deleteAdapter.e(project);
                    ProjectDaoImpl.this.database.o();
                    return v9.e_2.a;
                } finally {
                    ProjectDaoImpl.this.database.l();
                }
            }
        }, continuation);
    }

    @Override // app.data.ProjectDao
    public final Object updateProject(Project project, y9.d_2<? super v9.e_2> continuation) {
        return androidx.activity.p_2.e(this.database, new Callable() {
            @Override
            public final Object call() {
                ProjectDaoImpl.this.database.c();
                try {
                    ProjectDaoImpl.this.updateAdapter.e(project);
                    ProjectDaoImpl.this.database.o();
                    return v9.e_2.a;
                } finally {
                    ProjectDaoImpl.this.database.l();
                }
            }
        }, continuation);
    }

    @Override // app.data.ProjectDao
    public final Object insertProject(Project project, y9.d_2<? super v9.e_2> continuation) {
        return androidx.activity.p_2.e(this.database, new Callable() {
            @Override
            public final Object call() {
                ProjectDaoImpl.this.database.c();
                try {
                    ProjectDaoImpl.this.insertAdapter.f(project);
                    ProjectDaoImpl.this.database.o();
                    return v9.e_2.a;
                } finally {
                    ProjectDaoImpl.this.database.l();
                }
            }
        }, continuation);
    }
}
