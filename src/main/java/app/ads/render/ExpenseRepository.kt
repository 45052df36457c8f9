/*
 * Passes expense update and delete straight to the DAO as suspend calls; the DAO is a public Java
 * field for callers' other queries.
 */
package app.ads.render

import app.data.Expense
import app.data.ExpenseDao

/** ExpenseViewModel's repository: the expense DAO, and the update and delete the expense screens run. */
class ExpenseRepository(@JvmField val expenseDao: ExpenseDao) {

    suspend fun update(expense: Expense) {
        expenseDao.update(expense)
    }

    suspend fun delete(expense: Expense) {
        expenseDao.delete(expense)
    }
}
