// Stand-in for OneSignal's outcome event under a renamed name; the repository interface only passes it on.
package outcomes

class OutcomeEvent
