(ns galvotor.orchestrator.transport
  "Hands an action to the transport that carries it to a target.")

(defn dispatch
  "Calls (dispatch-fn transport target), where transport is the client in `transports` of the
  target's :transport, :pcp when it names none."
  [transports target dispatch-fn]
  (dispatch-fn (get transports (keyword (:transport target :pcp))) target))
