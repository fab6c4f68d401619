// Stands in for the consent UI's CCPA state: whether the toggles are on.
package unnamed

class CcpaState {
    var togglesOn = false
}
