// Stand-in for the user DAO's type-converter instance under its merged name; the generated code only holds it.
package controller

class ViewController(mode: Int)
