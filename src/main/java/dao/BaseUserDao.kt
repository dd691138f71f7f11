package dao

/**
 * The base that the generated user DAO extends.
 */
abstract class BaseUserDao : UserDao
