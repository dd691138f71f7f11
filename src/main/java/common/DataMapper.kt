package common

/**
 * The user mapper that UserRepository holds, built with the mode number of its merged form.
 */
class DataMapper(mode: Int)
