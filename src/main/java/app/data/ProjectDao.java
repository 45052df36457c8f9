package app.data;

public interface ProjectDao {

    Object deleteProject(Project project, y9.d_2<? super v9.e_2> continuation);

    Object updateProject(Project project, y9.d_2<? super v9.e_2> continuation);

    Object insertProject(Project project, y9.d_2<? super v9.e_2> continuation);

    k2.t_2 observeProjects();

    /**
     * Rows combine both tables, joining expenses to their project.
     */
    k2.t_2 observeProjectExpenseSummaries();
}
