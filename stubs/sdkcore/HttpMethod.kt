// Stand-in for the Facebook SDK's HttpMethod under a renamed name.
package sdkcore

enum class HttpMethod { GET, POST, DELETE }
