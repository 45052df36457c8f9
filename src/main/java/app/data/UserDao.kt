package app.data

/** The DAO of the `user` table; the database lists it, and nothing in the app reads or writes users. */
interface UserDao
