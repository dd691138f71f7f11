// Stand-in for Health Connect's provider-app client under its obfuscated name, backed by the in-memory store.
package e1

class a_2(service: v1.j_2) : b1.a_2 by b1.InMemoryClient()
