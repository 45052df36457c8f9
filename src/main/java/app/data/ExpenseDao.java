package app.data;

public interface ExpenseDao {
    Object insert(Expense expense, y9.d_2<? super v9.e_2> continuation);

    Object update(Expense expense, y9.d_2<? super v9.e_2> continuation);

    Object delete(Expense expense, y9.d_2<? super v9.e_2> continuation);

    k2.t_2 getAllExpenses();

    k2.t_2 getExpensesByProject(int projectId);

    Object deleteByDescriptionAndCategory(String desc, String cat, y9.d_2<? super v9.e_2> continuation);

    k2.t_2 getExpenseCountByProject(int projectId);

    k2.t_2 getTotalCostByProject(int projectId);

    k2.t_2 getTotalByProjectAndCategory(int projectId, String category);

}
