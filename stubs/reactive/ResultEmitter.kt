// Stand-in for RxJava 2's SingleEmitter under a renamed name.
package reactive

interface ResultEmitter
