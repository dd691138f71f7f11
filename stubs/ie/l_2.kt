// Stand-in for an obfuscated Facebook SDK app-settings callback; the merged dispatcher only queues it.
package ie

class l_2
