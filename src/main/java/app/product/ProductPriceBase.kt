/*
 * Declares an abstract class that has no members of its own.
 */
package app.product

abstract class ProductPriceBase
