package app.billing

import app.data.CategoryDao

/** CategoryViewModel's repository: the category DAO that the category tasks write through. */
class CategoryRepository(val categoryDao: CategoryDao)
