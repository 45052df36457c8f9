package data

/** The DAO of the `validation` table; the database lists it, and nothing in the app reads or writes it. */
interface ValidationDao
