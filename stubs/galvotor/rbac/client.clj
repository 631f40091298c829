(ns galvotor.rbac.client
  "Stand-in for the RBAC client library and the RBAC service behind it, a sign-in and
  permission service that is not rebuilt here: the client protocol, and a plain service that
  holds the permissions it is given."
  (:require [clojure.string :as str]))

(defprotocol RbacService
  (is-permitted? [this subject permission]
    "Whether `subject` holds `permission`, an \"object-type:action:instance\" string.")
  (list-permitted [this token object-type action]
    "The instances of `object-type` on which the user of `token` may perform `action`."))

;; permissions: a user's login to the set of permission strings the user holds;
;; tokens: a token to the login of its user.
(defrecord StubRbacService [permissions tokens]
  RbacService
  (is-permitted? [_ subject permission]
    (contains? (get permissions (:login subject)) permission))
  (list-permitted [_ token object-type action]
    (let [prefix (str object-type ":" action ":")]
      (for [permission (get permissions (get tokens token))
            :when (str/starts-with? permission prefix)]
        (subs permission (count prefix))))))
