// Stand-in for a task listener holder under a renamed name.
package shop

class ShopHeaderBinding private constructor() {
    interface TaskListener
}
